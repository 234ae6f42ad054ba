package app.ads;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;

public class StringResources {

	private static final String[] table;

	public static int keyIndex0;
	public static int keyIndex1;
	public static int keyIndex2;
	public static int keyIndex3;
	public static int keyIndex4;
	public static int keyIndex5;
	public static int keyIndex6;
	public static int keyIndex7;
	public static int keyIndex8;
	public static int keyIndex9;
	public static int keyIndex10;
	public static int keyIndex11;
	public static int keyIndex12;
	public static int keyIndex13;
	public static int keyIndex14;
	public static int keyIndex15;
	public static int keyIndex16;
	public static int keyIndex17;
	public static int keyIndex18;
	public static int keyIndex19;
	public static int keyIndex20;
	public static int keyIndex21;
	public static int keyIndex22;
	public static int keyIndex23;
	public static int keyIndex24;
	public static int keyIndex25;
	public static int keyIndex26;
	public static int keyIndex27;
	public static int keyIndex28;
	public static int keyIndex29;
	public static int keyIndex30;
	public static int keyIndex31;
	public static int keyIndex32;
	public static int keyIndex33;
	public static int keyIndex34;
	public static int keyIndex35;
	public static int keyIndex36;
	public static int keyIndex37;
	public static int keyIndex38;
	public static int keyIndex39;
	public static int keyIndex40;
	public static int keyIndex41;
	public static int keyIndex42;
	public static int keyIndex43;
	public static int keyIndex44;
	public static int keyIndex45;

	static String encodedKey;


	// Decodes the packed string table and returns the entry at keyIndex.
	public static String getString(int keyIndex) {
		try {
			return new String(Base64.decode(URLDecoder.decode(encodedKey, table[0]).getBytes(), Base64.DEFAULT)).split("")[keyIndex];
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static void noOp() {}

    // Decodes the XOR-obfuscated string constants.
    static {
		String[] tempString = new String[2];
		Arrays.fill(tempString, "");
		int firstindx = "".length();
		int secondindx = -1;
		char strLength = '\u0005';
		int arrindex = 0;
		while (true) {
			int start = secondindx + 1;
			char[] chArray = "".substring(start, Math.min(start + strLength, firstindx)).toCharArray();
			int length = chArray.length;
			for (int k = 0; length > k; ++k) {
				int c = chArray[k], g;

				switch (k % 7) {
					case 0:
						g = 118;
						break;
					case 1:
						g = 97;
						break;
					case 2:
						g = 53;
						break;
					case 3:
						g = 103;
						break;
					case 4:
						g = 107;
						break;
					case 5:
						g = 77;
						break;
					default:
						g = 125;
						break;
				}
				chArray[k] = (char) (g ^ c);
			}
			tempString[arrindex++] = new String(chArray).intern();
			secondindx = strLength + start;
			if (secondindx >= firstindx) {
				table = tempString;
				keyIndex0 = 0;
				keyIndex1 = 1;
				keyIndex2 = 2;
				keyIndex3 = 3;
				keyIndex4 = 4;
				keyIndex5 = 5;
				keyIndex6 = 6;
				keyIndex7 = 7;
				keyIndex8 = 8;
				keyIndex9 = 9;
				keyIndex10 = 10;
				keyIndex11 = 11;
				keyIndex12 = 12;
				keyIndex13 = 13;
				keyIndex14 = 14;
				keyIndex15 = 15;
				keyIndex16 = 16;
				keyIndex17 = 17;
				keyIndex18 = 18;
				keyIndex19 = 19;
				keyIndex20 = 20;
				keyIndex21 = 21;
				keyIndex22 = 22;
				keyIndex23 = 23;
				keyIndex24 = 24;
				keyIndex25 = 25;
				keyIndex26 = 26;
				keyIndex27 = 27;
				keyIndex28 = 28;
				keyIndex29 = 29;
				keyIndex30 = 30;
				keyIndex31 = 31;
				keyIndex32 = 32;
				keyIndex33 = 33;
				keyIndex34 = 34;
				keyIndex35 = 35;
				keyIndex36 = 36;
				keyIndex37 = 37;
				keyIndex38 = 38;
				keyIndex39 = 39;
				keyIndex40 = 40;
				keyIndex41 = 41;
				keyIndex42 = 42;
				keyIndex43 = 43;
				keyIndex44 = 44;
				keyIndex45 = 45;

				encodedKey = table[1];
				break;
			}
			strLength = "".charAt(secondindx);
		}
	}


}
