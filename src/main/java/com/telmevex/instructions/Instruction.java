/*
 * Base class for every op of a texture program, plus a registry that creates one shared instance
 * per op class. On first use, the nested Table builds each op reflectively. It gives the op its
 * class's simple name and its index in CLASSES as its opcode, so inserting into or reordering that
 * list renumbers every later op. ProgramRunner.load resolves words through named(). When the
 * program runs, it calls execute() for statements and value() for expressions, and each op pulls
 * its own arguments from the cursor.
 */
package com.telmevex.instructions;

import java.util.HashMap;
import java.util.Map;

/**
 * One op of a texture program. An expression op returns its value from value(); a statement op
 * does its work in execute(). Both read their own arguments, which follow the op in the program,
 * through Engine.state.cursor.next().
 */
public abstract class Instruction {

	public final String name;
	public final int opcode;
	/** The words the op itself takes in a program; its arguments follow. */
	public final int opsize;

	/**
	 * Package-private: ops are made only by Table, which passes the class name, the list index and
	 * an opsize of 1.
	 */
	Instruction(String name, int opcode, int opsize) {
		this.name = name;
		this.opcode = opcode;
		this.opsize = opsize;
	}

	/**
	 * An op that overrides only execute() throws here when a program puts it where an expression
	 * is expected. The reverse happens in execute().
	 */
	public int value() {
		throw new IllegalStateException(name + " is a statement, not an expression");
	}

	public void execute() {
		throw new IllegalStateException(name + " is an expression, not a statement");
	}

	/**
	 * Returns the one instance of the op with this name, or null if there is none.
	 */
	public static Instruction named(String name) {
		// The same instance serves every place the op appears in every program, so any field an op
		// keeps is shared by all its uses.
		return Table.OPS.get(name);
	}

	/** Every op, created once under its class name, its opcode its place in this list. */
	static final class Table {
		/**
		 * Order matters because a class's index here is its opcode. Every listed class needs a
		 * constructor taking (String, int, int).
		 */
		static final Class<?>[] CLASSES = {
			AbsDiffOp.class, AdjustedRuleOp.class, AndOp.class, ApplyEffectOp.class, ApplyK0.class, ArrayMerge.class,
			AverageOp.class, Call2Op.class, Call2PairOp.class, Call3Op.class, CallPairOp.class, ChorusParamsOp.class,
			CircleOp.class, CommitSlot0Op.class, ConditionalOp.class, ConstOneOp.class, ConstOp.class, ConstThreeOp.class,
			ConstTwoOp.class, ConstantValue.class, ConvolveOp.class, CopyArray.class, CopyArrayOp.class, CopyToSlot0Op.class,
			CosineUpOp.class, CosineWave.class, DiffClampOp.class, DispatchZeroOp.class, DispatchZeroZeroOp.class, EmitParticle.class,
			FillRow.class, FillRowSwap.class, FilterArrayOp.class, FinishSlot0Op.class, FixedLogOp.class, FlangerParamsOp.class,
			FourierApply.class, GridLookupOp.class, HsbPaletteOp.class, LayerApply.class, LayerDraw.class, LayerUpdate.class,
			MinOfTwo.class, MixOp.class, ModWave.class, Multiply.class, PlotAtX.class, PlotColumn.class,
			PlotPoint.class, PlotTopRow.class, ReadArrayOp.class, ReadCountOp.class, ReadD.class, ReadDP.class,
			ReadDQ.class, ReadF.class, ReadJ.class, ReadOp.class, ReadSeedOp.class, ReadValueOp.class,
			ReadXOp.class, ReadY.class, ReadZ.class, ReleaseTexture.class, RemapColumnsOp.class, ResetCounters.class,
			ResizePalette0Op.class, ReverbParamsOp.class, RgbPaletteOp.class, RunJ0.class, SafeDivClampOp.class, SafeDivOp.class,
			SampleAltOp.class, SampleDValue.class, SampleOp.class, ScaledRuleOp.class, SelectSlotOp.class, SetDAndFlag.class,
			SetF.class, SetFlagA.class, SetL.class, SetPFlag.class, SetPosition.class, SetRange.class,
			SetSlot0PitchOp.class, SetSlot0ShiftYOp.class, SetTexture.class, SetTexturePair.class, SetValueOp.class, ShapeOp.class,
			ShiftOp.class, SinUpOp.class, SineDownOp.class, Slot0FilterOp.class, SlotCallOp.class, SquareScale.class,
			SubMaskOp.class, Subtract.class, SwapArrays.class, TextureClear.class, ThreeArgCallOp.class, TriangleWaveA.class,
			TriangleWaveB.class, WarpColumnsOp.class, XorOp.class, ZeroSetOp.class, ZooApply.class };

		/**
		 * Keyed by simple class name, so if two listed classes shared a simple name, only the
		 * later one would remain.
		 */
		static final Map<String, Instruction> OPS = new HashMap<>();

		static {
			// Runs once, when Table is first used. A listed class that lacks the constructor or
			// fails in it aborts Table's initialization, with the cause being an
			// IllegalStateException that names the class.
			for (int opcode = 0; opcode < CLASSES.length; opcode++) {
				String name = CLASSES[opcode].getSimpleName();
				try {
					// opsize is always 1 here, whatever the op.
					OPS.put(name, (Instruction) CLASSES[opcode].getDeclaredConstructor(String.class, int.class, int.class)
							.newInstance(name, opcode, 1));
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(name, e);
				}
			}
		}
	}
}
