// Stand-in for the emoji library's MetadataList FlatBuffers table.
package s0;

import java.nio.ByteBuffer;

public class b_2 {

    /** The table's position in the buffer. */
    public final int a;

    public final ByteBuffer d;

    public b_2(int position, ByteBuffer buffer) {
        this.a = position;
        this.d = buffer;
    }

    /** The offset of a field within the table (from its vtable), or 0 when the field is absent. */
    public int a(int vtableOffset) {
        int vtable = a - d.getInt(a);
        return vtableOffset < d.getShort(vtable) ? d.getShort(vtable + vtableOffset) : 0;
    }
}
