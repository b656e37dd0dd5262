/*
 * Holds styleable attribute tables: each int array lists the attribute resource ids read for one
 * attribute group, in a fixed order that index constants rely on.
 */
package androidx.emoji;

public final class R$styleable {
  /**
   * Index constant: 0 is the position of the only entry in the EmojiEditText array below.
   */
  public static final int EmojiEditText_maxEmojiCount = 0;
  
  public static final int[] ColorStateListItem = new int[] { 16843173, 16843551, 2130968624 };
  
  public static final int[] EmojiEditText = new int[] { 2130969005 };
  
  public static final int[] EmojiExtractTextLayout = new int[] { 2130968796 };
  
  public static final int[] FontFamily = new int[] { 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835 };
  
  public static final int[] FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968827, 2130968836, 2130968837, 2130968838, 2130969233 };
  
  public static final int[] GradientColor = new int[] { 
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 
      16844050, 16844051 };
  
  public static final int[] GradientColorItem = new int[] { 16843173, 16844052 };
}
