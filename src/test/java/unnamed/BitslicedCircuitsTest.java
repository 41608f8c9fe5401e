/*
 * Runs every bitsliced circuit over a BitsliceState and checks two rules. The transform must
 * change the state's words but leave its byte arrays untouched. Each bit position works as an
 * independent lane: flipping bits in one lane must leave every other lane's result the same. The
 * state's long fields are read and written by reflection, in one fixed field order.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

public class BitslicedCircuitsTest {

    /**
     * Maps each name to a constructor, so one loop can test every circuit and report failures
     * under its name.
     */
    private static final Map<String, Function<BitsliceState, BlockTransform>> CIRCUITS = Map.of(
            "BitslicePermutation", BitslicePermutation::new,
            "BitsliceRound", BitsliceRound::new,
            "BitsliceRound2", BitsliceRound2::new,
            "BitsliceRound3", BitsliceRound3::new,
            "BitslicedBlockTransform", BitslicedBlockTransform::new,
            "BitslicedPermutation", BitslicedPermutation::new,
            "BitslicedRound", BitslicedRound::new,
            "BlockMixer", BlockMixer::new,
            "StateMixer", StateMixer::new);

    /**
     * Both words and state index this same list, so word i always maps to the same field; getLong
     * and setLong expect every declared field to be a long.
     */
    private static final List<Field> WORDS = List.of(BitsliceState.class.getDeclaredFields());

    private static long[] words(BitsliceState state) throws IllegalAccessException {
        long[] words = new long[WORDS.size()];
        for (int i = 0; i < words.length; i++) {
            words[i] = WORDS.get(i).getLong(state);
        }
        return words;
    }

    private static BitsliceState state(long[] words) throws IllegalAccessException {
        BitsliceState state = new BitsliceState();
        for (int i = 0; i < words.length; i++) {
            WORDS.get(i).setLong(state, words[i]);
        }
        return state;
    }

    /** Runs the circuit over a state holding these words; checks that the arrays stay as given. */
    private static long[] run(String circuit, long[] words) throws IllegalAccessException {
        BitsliceState state = state(words);
        // Distinct marker bytes; after the call each array must still hold them.
        byte[] input = {1, 2, 3, 4};
        byte[] output = {5, 6, 7, 8};
        CIRCUITS.get(circuit).apply(state).transform(input, output);
        assertArrayEquals(circuit, new byte[]{1, 2, 3, 4}, input);
        assertArrayEquals(circuit, new byte[]{5, 6, 7, 8}, output);
        return words(state);
    }

    @Test
    public void eachCircuitRewritesItsStateLaneByLaneAndLeavesTheArraysAlone() throws Exception {
        // The fixed seed makes the random states, and so any failure, reproducible.
        Random random = new Random(7);
        for (String circuit : CIRCUITS.keySet()) {
            long[] words = random.longs(WORDS.size()).toArray();
            long[] result = run(circuit, words);
            // Compares the printed arrays, so the assertion fails if the circuit left the state
            // unchanged.
            assertNotEquals(circuit, Arrays.toString(words), Arrays.toString(result));

            // Other bits in lane 13 change nothing in any other lane.
            long lane = 1L << 13;
            long[] changed = words.clone();
            for (int i = 0; i < changed.length; i++) {
                // Each word gets a random subset of its lane-13 bit flipped, possibly none.
                changed[i] ^= random.nextLong() & lane;
            }
            long[] changedResult = run(circuit, changed);
            for (int i = 0; i < result.length; i++) {
                // Masks out lane 13 on both sides, so any difference left comes from leakage into
                // another lane.
                assertEquals(circuit + " " + WORDS.get(i).getName(), result[i] & ~lane, changedResult[i] & ~lane);
            }
        }
    }
}
