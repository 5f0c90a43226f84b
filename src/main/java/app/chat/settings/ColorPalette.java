/*
 * Holds the message color choices as a Stack of int color values, filled once in the constructor
 * and handed out as copies by getColors.
 */
package app.chat.settings;

import d.a.IntArrayAsList;
import d.b.b.g_2;

import java.util.ArrayList;
import java.util.Stack;

public final class ColorPalette{

	public ColorPalette(){
		// available message colors
		int[] colorValues = {0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5,
				0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
				0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800,
				0xFFFF5722, 0xFF795548, 0xFF9E9E9E, 0xFF607D8B, 0xFF333333};

		// The array is wrapped as a list so that addAll can push all twenty values in array order,
		// leaving the last value on top of the stack.
		IntArrayAsList colorList = new IntArrayAsList(colorValues);

		Stack<Integer> mutableConst = this.colors;
		if (mutableConst  != null){
			mutableConst.addAll(colorList);
		}
	}

	public Stack<Integer> colorHistory = new Stack<>();
	public Stack<Integer> colors = new Stack<>();
	
	public final ArrayList<Integer> getColors(){
		Stack<Integer> colors = this.colors;
		
		if (colors == null){
			return new ArrayList<Integer>();
		}
		
		if(colors == null){
			g_2.a();
			throw null;
		}
		
		// A new ArrayList is returned, so changes a caller makes to it do not reach the stack.
		ArrayList<Integer> arrayList = new ArrayList<Integer>(colors);
		return arrayList;
	}

}
