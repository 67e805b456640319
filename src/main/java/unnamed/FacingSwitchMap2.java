/*
 * Maps each EnumFacing2 ordinal to the case numbers in BlockSkull.setBlockBoundsBasedOnState: UP
 * 1, NORTH 2, SOUTH 3, WEST 4 and EAST 5. DOWN is left at 0.
 */
package unnamed;

class FacingSwitchMap2 {
	static final int[] $SwitchMap$unnamed$EnumFacing2;

	 static {
	     $SwitchMap$unnamed$EnumFacing2 = new int[EnumFacing2.values().length];
	        // Each entry has its own try block, so a missing constant leaves that slot at 0
	        // without failing class setup.
	        try {
	            $SwitchMap$unnamed$EnumFacing2[EnumFacing2.UP.ordinal()] = 1;
	        }
	        catch (NoSuchFieldError e1) {}
	        try {
	            $SwitchMap$unnamed$EnumFacing2[EnumFacing2.NORTH.ordinal()] = 2;
	        }
	        catch (NoSuchFieldError e2) {}
	        try {
	            $SwitchMap$unnamed$EnumFacing2[EnumFacing2.SOUTH.ordinal()] = 3;
	        }
	        catch (NoSuchFieldError e3) {}
	        try {
	            $SwitchMap$unnamed$EnumFacing2[EnumFacing2.WEST.ordinal()] = 4;
	        }
	        catch (NoSuchFieldError e4) {}
	        	try {
	            $SwitchMap$unnamed$EnumFacing2[EnumFacing2.EAST.ordinal()] = 5;
	        } 
	     	catch (NoSuchFieldError e5) {}
	 }
}
