// Stand-in for the emoji library's MetadataItem FlatBuffers table; read like s0.b_2.
package s0;

import java.nio.ByteBuffer;

public class c_2 extends b_2 {

    public c_2(int position, ByteBuffer buffer) {
        super(position, buffer);
    }
}
