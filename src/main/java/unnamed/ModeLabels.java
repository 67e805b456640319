package unnamed;

import com.pelroza.client.dev.ui.values.ValueManager;

import wellevia.client.MultiTexID;

public interface ModeLabels {
   String[] labels = new String[]{AbstractModelKey.xorDecodeEven(ValueManager.decodeString("")), MultiTexID.H(SizePair.xorDecode("")), AbstractModelKey.xorDecodeEven(ValueManager.decodeString("")), MultiTexID.H(SizePair.xorDecode("")), AbstractModelKey.xorDecodeEven(ValueManager.decodeString("")), MultiTexID.H(SizePair.xorDecode("")), AbstractModelKey.xorDecodeEven(ValueManager.decodeString(""))};

   void refresh();
}
