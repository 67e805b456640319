/*
 * Snapshot of world-generation settings, copied field by field from a GameSettings instance by the
 * package-private constructor. The named fields and the numbered finals are filled first.
 * initOreSettings then copies groups of four int finals into the named ore and chest fields: size,
 * count and a height range. The finals cannot change after construction, and the named fields are
 * plain copies, so editing one never updates another. The class also has two static helpers that
 * walk a string from its end and XOR the characters with two alternating keys.
 */
package unnamed;

public class GeneratorSettings {
   /**
    * The three named values are copied as-is from the source, with no range checks.
    */
   public int fixedBiome;
   public int biomeSize;
   public int riverSize;
   // The ore settings (size, count, height range) under the names the biome decorator reads; in the order the settings are copied
   public int emeraldSize, emeraldCount, emeraldMinHeight, emeraldMaxHeight;
   public int dirtSize, dirtCount, dirtMinHeight, dirtMaxHeight;
   public int goldSize, goldCount, goldMinHeight, goldMaxHeight;
   public int redstoneSize, redstoneCount, redstoneMinHeight, redstoneMaxHeight;
   public int diamondSize, diamondCount, diamondMinHeight, diamondMaxHeight;
   public int magmaSize, magmaCount, magmaMinHeight, magmaMaxHeight;
   public int lapisSize, lapisCount, lapisMinHeight, lapisMaxHeight;
   public int ironSize, ironCount, ironMinHeight, ironMaxHeight;
   public int coalSize, coalCount, coalMinHeight, coalMaxHeight;
   public int quartzSize, quartzCount, quartzMinHeight, quartzMaxHeight;
   /**
    * Chest fields use the same four-value pattern, but their last two slots hold a centre height
    * and a spread rather than a minimum and maximum.
    */
   public int chestSize, chestCount, chestCenterHeight, chestSpread;

   /**
    * Raw values from the source object. Each suffix follows declaration order, not the order of
    * assignment in the constructor.
    */
   public final int intSetting1;
   public final float floatSetting2;
   public final int intSetting3;
   public final int intSetting4;
   public final int intSetting5;
   public final int intSetting6;
   public final int intSetting7;
   public final int intSetting8;
   public final int intSetting9;
   public final float floatSetting10;
   public final float floatSetting11;
   public final float floatSetting12;
   public final float floatSetting13;
   public final int intSetting14;
   public final float floatSetting15;
   public final int intSetting16;
   public final float floatSetting17;
   public final float floatSetting18;
   public final int intSetting19;
   public final boolean booleanSetting20;
   public final int intSetting21;
   public final int intSetting22;
   public final int intSetting23;
   public final float floatSetting24;
   public final int intSetting25;
   public final int intSetting26;
   public final float floatSetting27;
   public final float floatSetting28;
   public final int intSetting29;
   public final int intSetting30;
   public final int intSetting31;
   public final int intSetting32;
   public final int intSetting33;
   public final float floatSetting34;
   public final int intSetting35;
   public final boolean booleanSetting36;
   public final float floatSetting37;
   public final float floatSetting38;
   public final int intSetting39;
   public final int intSetting40;
   public final int intSetting41;
   public final int intSetting42;
   public final int intSetting43;
   public final int intSetting44;
   public final int intSetting45;
   public final int intSetting46;
   public final boolean booleanSetting47;
   public final int intSetting48;
   public final int intSetting49;
   public final int intSetting50;
   public final boolean booleanSetting51;
   public final int intSetting52;
   public final int intSetting53;
   public final int intSetting54;
   public final boolean booleanSetting55;
   public final float floatSetting56;
   public final int intSetting57;
   public final int intSetting58;
   public final boolean booleanSetting59;
   public final int intSetting60;
   public final boolean booleanSetting61;
   public final boolean booleanSetting62;
   public final int intSetting63;
   public final int intSetting64;
   public final float floatSetting65;
   public final int intSetting66;
   public final int intSetting67;
   public final int intSetting68;
   public final int intSetting69;
   public final boolean booleanSetting70;
   public final int intSetting71;
   public final boolean booleanSetting72;
   public final int intSetting73;
   public final int intSetting74;
   public final int intSetting75;
   public final int intSetting76;
   public final int intSetting77;
   public final boolean booleanSetting78;

   // XOR-decodes from the last character backwards, alternating two keys
   public static String decodeReversed(String encoded) {
      byte j = (3 ^ 5) << 4 ^ 5 << 1;
      int k = encoded.length();
      char[] chars = new char[k];
      byte j1 = (char)(5 << 4 ^ 2 ^ 5);

      // Counting from the end, the last character and every second one before it are XORed with 2,
      // and the others with j1.
      for(int index = k - 1; index >= 0; --index) {
         int pos = index;
         chars[pos] = (char)(encoded.charAt(pos) ^ 2);
         // The post-decrement moves to the partner character. When the character just written was
         // at index 0, the loop ends, which covers odd lengths.
         if(index-- <= 0) {
            break;
         }

         int nextPos = index;
         chars[nextPos] = (char)(encoded.charAt(nextPos) ^ j1);
      }

      return new String(chars);
   }

   // XOR-decodes from the last character backwards, alternating two keys
   public static String decodeForward(String encoded) {
      char spare = (char)((3 ^ 5) << 3 ^ 2);
      int length = encoded.length();
      char[] chars = new char[length];
      char secondKey = (char)(5 << 4 ^ 5);

      for(int index = length - 1; index >= 0; --index) {
         int pos = index;
         // The last character and every second one before it use the key built inline, and the
         // others use secondKey.
         chars[pos] = (char)(encoded.charAt(pos) ^ (5 << 3 ^ 3 ^ 5));
         // This handles odd lengths the same way as the helper above: reaching index 0 ends the
         // loop before the second write.
         if(index-- <= 0) {
            break;
         }

         int nextPos = index;
         chars[nextPos] = (char)(encoded.charAt(nextPos) ^ secondKey);
      }

      return new String(chars);
   }

   GeneratorSettings(GameSettings prev) {
      // The three named fields are copied first, and the numbered finals follow in an order
      // unrelated to their suffixes.
      this.fixedBiome = prev.fixedBiome;
      this.biomeSize = prev.biomeSize;
      this.riverSize = prev.riverSize;
      // Java requires every final field to be assigned exactly once in this constructor, so a new
      // final field needs an assignment here.
      this.floatSetting18 = prev.H;
      this.floatSetting15 = prev.g;
      this.floatSetting34 = prev.Z;
      this.floatSetting38 = prev.F;
      this.floatSetting17 = prev.G;
      this.floatSetting28 = prev.L;
      this.floatSetting37 = prev.c;
      this.floatSetting2 = prev.b;
      this.floatSetting11 = prev.f;
      this.floatSetting24 = prev.ea;
      this.floatSetting27 = prev.k;
      this.floatSetting56 = prev.e;
      this.floatSetting13 = prev.X;
      this.floatSetting12 = prev.r;
      this.floatSetting65 = prev.Ea;
      this.floatSetting10 = prev.J;
      this.intSetting54 = prev.K;
      this.booleanSetting20 = prev.Ka;
      this.booleanSetting78 = prev.za;
      this.intSetting67 = prev.Ba;
      this.booleanSetting51 = prev.Y;
      this.booleanSetting61 = prev.fa;
      this.booleanSetting70 = prev.i;
      this.booleanSetting55 = prev.A;
      this.booleanSetting36 = prev.h;
      this.booleanSetting72 = prev.Fa;
      this.booleanSetting62 = prev.ha;
      this.intSetting42 = prev.I;
      this.booleanSetting59 = prev.aa;
      this.intSetting33 = prev.la;
      this.booleanSetting47 = prev.t;
      this.intSetting64 = prev.ca;
      this.intSetting57 = prev.Ha;
      this.intSetting52 = prev.W;
      this.intSetting22 = prev.j;
      this.intSetting30 = prev.m;
      this.intSetting45 = prev.N;
      this.intSetting74 = prev.u;
      this.intSetting60 = prev.M;
      this.intSetting29 = prev.x;
      this.intSetting53 = prev.Da;
      this.intSetting1 = prev.P;
      this.intSetting8 = prev.da;
      this.intSetting71 = prev.z;
      this.intSetting23 = prev.E;
      this.intSetting4 = prev.V;
      this.intSetting9 = prev.ga;
      this.intSetting40 = prev.d;
      this.intSetting25 = prev.q;
      this.intSetting63 = prev.T;
      this.intSetting26 = prev.ma;
      this.intSetting19 = prev.Aa;
      this.intSetting68 = prev.S;
      this.intSetting44 = prev.n;
      this.intSetting6 = prev.ja;
      this.intSetting31 = prev.O;
      this.intSetting76 = prev.a;
      this.intSetting50 = prev.ia;
      this.intSetting69 = prev.R;
      this.intSetting7 = prev.Ga;
      this.intSetting46 = prev.o;
      this.intSetting49 = prev.Ma;
      this.intSetting43 = prev.ba;
      this.intSetting21 = prev.C;
      this.intSetting5 = prev.l;
      this.intSetting66 = prev.La;
      this.intSetting58 = prev.Ca;
      this.intSetting14 = prev.U;
      this.intSetting41 = prev.D;
      this.intSetting35 = prev.Ja;
      this.intSetting32 = prev.Ia;
      this.intSetting73 = prev.v;
      this.intSetting48 = prev.ka;
      this.intSetting39 = prev.y;
      this.intSetting77 = prev.B;
      this.intSetting3 = prev.s;
      this.intSetting16 = prev.w;
      this.intSetting75 = prev.Q;
      // This call comes last because it reads the int finals assigned above. Run earlier, it would
      // copy their default zero values.
      this.initOreSettings();
   }

   private void initOreSettings() {
      // Each line fills one group in the order size, count, min height, max height. Emerald, for
      // example, takes settings 22, 30, 45 and 74.
      this.emeraldSize = this.intSetting22; this.emeraldCount = this.intSetting30; this.emeraldMinHeight = this.intSetting45; this.emeraldMaxHeight = this.intSetting74;
      this.dirtSize = this.intSetting60; this.dirtCount = this.intSetting29; this.dirtMinHeight = this.intSetting53; this.dirtMaxHeight = this.intSetting1;
      this.goldSize = this.intSetting8; this.goldCount = this.intSetting71; this.goldMinHeight = this.intSetting23; this.goldMaxHeight = this.intSetting4;
      this.redstoneSize = this.intSetting9; this.redstoneCount = this.intSetting40; this.redstoneMinHeight = this.intSetting25; this.redstoneMaxHeight = this.intSetting63;
      this.diamondSize = this.intSetting26; this.diamondCount = this.intSetting19; this.diamondMinHeight = this.intSetting68; this.diamondMaxHeight = this.intSetting44;
      this.magmaSize = this.intSetting6; this.magmaCount = this.intSetting31; this.magmaMinHeight = this.intSetting76; this.magmaMaxHeight = this.intSetting50;
      this.lapisSize = this.intSetting69; this.lapisCount = this.intSetting7; this.lapisMinHeight = this.intSetting46; this.lapisMaxHeight = this.intSetting49;
      this.ironSize = this.intSetting43; this.ironCount = this.intSetting21; this.ironMinHeight = this.intSetting5; this.ironMaxHeight = this.intSetting66;
      this.coalSize = this.intSetting58; this.coalCount = this.intSetting14; this.coalMinHeight = this.intSetting41; this.coalMaxHeight = this.intSetting35;
      this.quartzSize = this.intSetting32; this.quartzCount = this.intSetting73; this.quartzMinHeight = this.intSetting48; this.quartzMaxHeight = this.intSetting39;
      // The chest group reads settings 77, 3, 16 and 75 into size, count, centre height and
      // spread.
      this.chestSize = this.intSetting77; this.chestCount = this.intSetting3; this.chestCenterHeight = this.intSetting16; this.chestSpread = this.intSetting75;
   }
}
