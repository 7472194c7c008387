// Stand-in for the emoji library's TypefaceEmojiRasterizer: one item of a metadata repo's list.
package r0;

import app.dao.ProductDao;

import s0.b_2;
import s0.c_2;

public class q_2 {

    private final ProductDao repo;
    private final int index;

    public q_2(ProductDao repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** Position of the length word of the vector at the table's field, or -1 when absent. */
    private static int vector(b_2 table, int field) {
        int offset = table.a(field);
        if (offset == 0) {
            return -1;
        }
        offset += table.a;
        return offset + table.d.getInt(offset);
    }

    /** The index-th item of the vector at field 6 of the repo's list. */
    public c_2 c() {
        b_2 list = (b_2) repo.database;
        int slot = vector(list, 6) + 4 + index * 4;
        return new c_2(slot + list.d.getInt(slot), list.d);
    }

    /** The item's code-point count (the int vector at item field 16), 0 when absent. */
    public int b() {
        c_2 item = c();
        int vector = vector(item, 16);
        return vector < 0 ? 0 : item.d.getInt(vector);
    }

    /** The item's code point at position i. */
    public int a(int i) {
        c_2 item = c();
        return item.d.getInt(vector(item, 16) + 4 + i * 4);
    }
}
