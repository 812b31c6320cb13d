/*
 * Callback that casts its argument to a TexturePanel and sends a new Message(panel, -17, 16) to
 * send(4, …) on that panel's app messages.
 */
package com.telmevex.instructions;

import com.telmevex.gui.TexturePanel;
import com.telmevex.messages.Message;
import com.telmevex.utilities.Callback;

final class MessageSender extends Callback {
    final Host owner;
    MessageSender(Host owner) { this.owner = owner; }
    public void call(Object object) { TexturePanel panel = (TexturePanel) object; panel.app.messages.send(4, new Message(panel, -17, 16)); }
}
