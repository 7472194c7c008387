/*
 * Holds one shared, fixed array of twelve resource attribute ids in an abstract class with no
 * other members.
 */
package app.theme;

public abstract class ThemeAttrs {
  public static final int[] attrIds = new int[] {
    0x010100c4,
    0x010100eb,
    0x010100f1,
    0x7f0301e1,
    0x7f0301e2,
    0x7f0301e3,
    0x7f0301e4,
    0x7f0301e5,
    0x7f030280,
    0x7f0303ba,
    0x7f0303f5,
    0x7f030404,
  };
}
