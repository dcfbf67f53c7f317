package unnamed;

import java.util.Arrays;

public abstract class HexDecodeTable {
    // Maps ASCII '0'-'9' to 0-9 and 'A'-'Z' / 'a'-'z' to 10-35; every other entry is -1.
    public static final byte[] DECODE_TABLE;

    static {
        int i;
        // Indexed by char code, so a char of 128 or above throws ArrayIndexOutOfBoundsException.
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -1);
        for (i = 0; i < 10; i++) {
            // Offset 48 is '0', so '7' (55) maps to 7.
            table[i + 48] = (byte) i;
        }
        for (i = 0; i < 26; i++) {
            byte value = (byte) (i + 10);
            // Offsets 65 and 97 are 'A' and 'a', so 'c' (99) maps to 12.
            table[i + 65] = value;
            table[i + 97] = value;
        }
        DECODE_TABLE = table;
    }
}
