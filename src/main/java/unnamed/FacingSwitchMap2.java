package unnamed;

class FacingSwitchMap2 {
	static final int[] $SwitchMap$unnamed$Direction;

	 static {
	     $SwitchMap$unnamed$Direction = new int[Direction.values().length];
	        try {
	            $SwitchMap$unnamed$Direction[Direction.UP.ordinal()] = 1;
	        }
	        catch (NoSuchFieldError e1) {}
	        try {
	            $SwitchMap$unnamed$Direction[Direction.NORTH.ordinal()] = 2;
	        }
	        catch (NoSuchFieldError e2) {}
	        try {
	            $SwitchMap$unnamed$Direction[Direction.SOUTH.ordinal()] = 3;
	        }
	        catch (NoSuchFieldError e3) {}
	        try {
	            $SwitchMap$unnamed$Direction[Direction.WEST.ordinal()] = 4;
	        }
	        catch (NoSuchFieldError e4) {}
	        	try {
	            $SwitchMap$unnamed$Direction[Direction.EAST.ordinal()] = 5;
	        } 
	     	catch (NoSuchFieldError e5) {}
	 }
}
