/*
 * Models a one-byte "sync" sample group entry for the mp4parser library. parse splits the byte
 * into a two-bit reserved field and a six-bit NAL unit type, and get packs them back into one
 * byte. equals and hashCode compare both fields.
 */
package unnamed;

import com.coremedia.iso.IsoTypeReader;
import com.coremedia.iso.IsoTypeWriter;
import com.googlecode.mp4parser.boxes.mp4.samplegrouping.GroupEntry;

import java.nio.ByteBuffer;

public class SyncSampleEntry extends GroupEntry {
    int reserved;
    int nalUnitType;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SyncSampleEntry that = (SyncSampleEntry) o;

        if (nalUnitType != that.nalUnitType) return false;
        if (reserved != that.reserved) return false;

        return true;
    }

    @Override
    public String getType() {
        return "sync";
    }

    @Override
    public ByteBuffer get() {
        ByteBuffer out = ByteBuffer.allocate(1);
        // reserved in the top two bits, NAL unit type in the lower six
        IsoTypeWriter.writeUInt8(out, nalUnitType + (reserved << 6));
        // Rewinding sets the position back to zero, so the caller reads the byte just written.
        out.rewind();
        return out;
    }

    @Override
    public void parse(ByteBuffer byteBuffer) {
        int i = IsoTypeReader.readUInt8(byteBuffer);
        // A byte of 0x45 gives reserved 1 and NAL unit type 5.
        reserved = (i & 0xC0) >> 6;
        nalUnitType = (i & 0x3F);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal entries hash alike.
        int result = reserved;
        result = 31 * result + nalUnitType;
        return result;
    }

    @Override
    public String toString() {
        return "SyncSampleEntry{" +
                "reserved=" + reserved +
                ", nalUnitType=" + nalUnitType +
                '}';
    }
}
