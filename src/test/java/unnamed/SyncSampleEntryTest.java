/*
 * Round-trips one entry byte: 0x65 is binary 01100101, whose top two bits give reserved 1 and low
 * six bits give NAL unit type 37. Writing those back must yield 0x65 again and an equal entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.ByteBuffer;

public class SyncSampleEntryTest {

    @Test
    public void packsReservedAndNalUnitTypeIntoOneByteAndBack() {
        SyncSampleEntry entry = new SyncSampleEntry();
        entry.parse(ByteBuffer.wrap(new byte[]{0x65}));
        assertEquals(1, entry.reserved);
        assertEquals(37, entry.nalUnitType);
        assertEquals("sync", entry.getType());

        ByteBuffer bytes = entry.get();
        assertEquals(1, entry.size());
        assertEquals(0x65, bytes.get(0));
        SyncSampleEntry copy = new SyncSampleEntry();
        copy.parse(bytes);
        assertEquals(entry, copy);
    }
}
