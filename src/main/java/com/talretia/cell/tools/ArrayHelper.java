/*
 * Static helpers for small arrays. Removing, inserting and slicing build new arrays, while
 * shuffling and sorting work in place and return the same array. The value-based deletes find the
 * first match and pass its index to the position-based deletes. Only the value-based deletes,
 * implicitIndexOf and addElementAtStart check for a null array before use.
 */
package com.talretia.cell.tools;

public class ArrayHelper
{
	///////////////////////////////
	//// Object delete/pick/find
	///////////////////////////////

	public static Object[] deleteElement(Object[] source, Object delete)
	{

		// Returns the same array untouched when either argument is null or nothing matches;
		// otherwise returns a new array one shorter.
		if (source == null || delete == null) { return source; }

		// Find the index number of the element to delete
		int index = -1;
		for (int i = 0; i < source.length; i++)
		{
			// Compare hex memory pointer
			if (source[i] == delete)
			{
				index = i;
				break;
			}
		}

		if (index != -1)
		{
			source = deleteElement(source, index);
		}

		return source;

	}

	public static String[] deleteElement(String[] source, String delete)
	{

		if (source == null || delete == null) return source;

		// Find the index number of the element to delete
		int index = -1;
		for (int i = 0; i < source.length; i++)
		{
			// Compare by value
			if (source[i].equals(delete))
			{
				index = i;
				break;
			}
		}

		if (index != -1)
		{
			source = deleteElement(source, index);
		}

		return source;

	}

	/**
	 * Java picks this overload when the argument's static type is not String; it matches by
	 * identity, not by equals.
	 */
	public static String[] deleteElement(String[] source, Object delete)
	{

		if (source == null || delete == null) return source;

		// Find the index number of the element to delete
		int index = -1;
		for (int i = 0; i < source.length; i++)
		{
			// Compare hex memory pointer
			if (source[i] == delete)
			{
				index = i;
				break;
			}
		}

		if (index != -1)
		{
			source = deleteElement(source, index);
		}

		return source;
	}

	public static Object pickRandomElement(Object[] list)
	{
		// The scaled random value is truncated to an index; an empty list has no valid index and
		// throws.
		int randElement = (int) (MathTools
		    .random() * list.length);
		return list[randElement];
	}

	public static int indexOf(String[] list, String key)
	{
		int index = -1;
		// The scan does not stop at a match, so the last one wins: key a in {a, b, a} gives 2.
		for (int i = 0; i < list.length; i++)
		{
			if (list[i].equals(key))
			{
				index = i;
			}
		}

		return index;
	}

	public static int implicitIndexOf(String[] list, String key)
	{
		int index = -1;
		if (list == null) return index;

		for (int i = 0; i < list.length; i++)
		{
			// Upper-cases both sides to ignore case; like indexOf it returns the last match, and a
			// null key or entry throws.
			if (list[i].toUpperCase().equals(key.toUpperCase()))
			{
				index = i;
			}
		}

		return index;
	}

	public static String[] scrambleList(String[] list)
	{
		// Seeds from the clock, so two calls within the same millisecond shuffle the same way.
		return scrambleList(list, System.currentTimeMillis());
	}

	public static String[] scrambleList(String[] list, long RandomSeed)
	{
		// Each slot swaps with a random index, possibly itself; the same seed always gives the
		// same order.
		java.util.Random random = new java.util.Random(RandomSeed);
		for (int i = 0; i < list.length; i++)
		{
			// Pick one to switch with
			int switchWith = random.nextInt(list.length);
			String temp = list[i];

			list[i] = list[switchWith];
			list[switchWith] = temp;
		}

		return list;
	}

	public static int[] scrambleList(int[] list)
	{
		return scrambleList(list, System.currentTimeMillis());
	}

	public static int[] scrambleList(int[] list, long RandomSeed)
	{
		java.util.Random random = new java.util.Random(RandomSeed);
		for (int i = 0; i < list.length; i++)
		{
			// Pick one to switch with
			int switchWith = random.nextInt(list.length);
			int temp = list[i];

			list[i] = list[switchWith];
			list[switchWith] = temp;
		}

		return list;
	}

	public static char[] scrambleList(char[] list)
	{
		return scrambleList(list, System.currentTimeMillis());
	}

	public static char[] scrambleList(char[] list, long RandomSeed)
	{
		java.util.Random random = new java.util.Random(RandomSeed);
		for (int i = 0; i < list.length; i++)
		{
			// Pick one to switch with
			int switchWith = random.nextInt(list.length);
			char temp = list[i];

			list[i] = list[switchWith];
			list[switchWith] = temp;
		}

		return list;
	}

	public static Object[] scrambleList(Object[] list)
	{
		return scrambleList(list, System.currentTimeMillis());
	}

	public static Object[] scrambleList(Object[] list, long RandomSeed)
	{
		java.util.Random random = new java.util.Random(RandomSeed);
		for (int i = 0; i < list.length; i++)
		{
			// Pick one to switch with
			int switchWith = random.nextInt(list.length);
			Object temp = list[i];

			list[i] = list[switchWith];
			list[switchWith] = temp;
		}

		return list;
	}

	public static int[] scrambedOrder(int n)
	{
		// Fills 0 to n-1 and shuffles them, e.g. n of 3 may give {2, 0, 1}.
		int[] order = new int[n];

		for (int i = 0; i < n; i++)
		{
			order[i] = i;
		}

		return ArrayHelper.scrambleList(order);
	}

	/////////////////////
	//// Array sorters
	/////////////////////

	public static Object[] deleteElement(Object[] array, int pos)
	{
		// Copies every element except pos into an array one shorter; a pos outside the range makes
		// j run past the end and throw.
		Object[] newArray = new Object[array.length - 1];
		for (int i = 0, j = 0; i < array.length; i++)
		{
			if (i == pos)
				continue; // skip element
			newArray[j] = array[i]; // move element
			j++;
		}

		return newArray;
	}

	public static String[] deleteElement(String[] array, int pos)
	{
		// Goes through a Vector, so an out-of-range pos throws from removeElementAt.
		java.util.Vector al = new java.util.Vector();

		for (int i = 0; i < array.length; i++)
		{
			al.addElement(array[i]);
		}

		al.removeElementAt(pos);

		String[] temp = new String[al.size()];

		for (int i = 0; i < al.size(); i++)
		{
			temp[i] = (String) al.elementAt(i);
		}

		return temp;

	}

	public static int[] deleteElement(int[] array, int pos)
	{
		int[] newArray = new int[array.length - 1];
		for (int i = 0, j = 0; i < array.length; i++)
		{
			if (i == pos) continue; // skip element
			newArray[j] = array[i]; // move element
			j++;
		}

		return newArray;
	}

	public static String[] addElement(String[] array, String newElement,
	    int pos)
	{
		String[] newArray = new String[array.length + 1];

		int j = 0;
		boolean f_isPastnewPos = false;

		// After pos, source reads shift back by one: inserting x at 1 into {a, b} gives {a, x, b},
		// and a pos equal to the length appends.
		for (int i = 0; i < array.length + 1; i++)
		{
			if (i == pos)
			{
				newArray[j] = newElement;
				f_isPastnewPos = true;
			}
			else
			{
				if (f_isPastnewPos)
				{
					newArray[j] = array[i - 1];
				}
				else
				{
					newArray[j] = array[i];
				}
			}

			j++;
		}

		return newArray;
	}

	public static String[] subArray(String[] array, int Startpos, int Endpos)
	{

		// Both ends are inclusive: Startpos 1 and Endpos 3 copy three elements.
		int size = Endpos - Startpos + 1;

		// Endpos is inclusive, so add 1
		String[] newArray = new String[size];

		for (int i_element = Startpos; (i_element - Startpos) < size; i_element++)
		{
			newArray[i_element - Startpos] = array[i_element];
		}

		return newArray;
	}

	public static Object[] subArray(Object[] array, int Startpos, int Endpos)
	{

		int size = Endpos - Startpos + 1;

		// Endpos is inclusive, so add 1
		Object[] newArray = new Object[size];

		for (int i = Startpos; i <= Endpos; i++)
		{
			newArray[i - Startpos] = array[i];
		}

		return newArray;

	}

	/**
	 * size is the count copied from array, not its length. With size 2, the result has three slots
	 * and newElement at index 2.
	 */
	public static Object[] addElement(Object[] array, Object newElement, int size)
	{
		Object[] newArray = new Object[size + 1];
		int i_populate;
		for (i_populate = 0; i_populate < size; i_populate++)
		{
			// Entries from index size onward are left out of the copy.
			newArray[i_populate] = array[i_populate];
		}

		newArray[i_populate] = newElement;
		return newArray;
	}

	public static Object[] addElementAtStart(Object[] OrgArray, Object newElement)
	{
		Object[] t_rg;

		// A null array yields a one-element array holding only newElement.
		if (OrgArray == null)
			t_rg = new Object[]
			{ newElement };
		else
		{
			t_rg = new Object[OrgArray.length + 1];
			t_rg[0] = newElement;

			for (int i_populate = 1; i_populate < t_rg.length; i_populate++)
			{
				t_rg[i_populate] = OrgArray[i_populate - 1];
			}
		}

		return t_rg;
	}

	/**
	 * Bubble sort in place, repeating passes until a whole pass makes no swap.
	 */
	public static int[] sortIntegers(int[] needToSort, boolean assending)
	{
		boolean done = false;
		while (!done)
		{
			done = true;
			if (assending)
			{
				// E.g. {3, 1, 2} ascending: the first pass swaps twice to {1, 2, 3}; the second
				// finds no swap and ends.
				for (int i = 0; i < needToSort.length - 1; i++)
				{
					if (needToSort[i] > needToSort[i + 1])
					{
						int temp = needToSort[i];
						needToSort[i] = needToSort[i + 1];
						needToSort[i + 1] = temp;
						done = false;
					}
				}
			}
			else
			{
				for (int i = 0; i < needToSort.length - 1; i++)
				{
					if (needToSort[i] < needToSort[i + 1])
					{
						int temp = needToSort[i];
						needToSort[i] = needToSort[i + 1];
						needToSort[i + 1] = temp;
						done = false;
					}
				}
			}
		}

		return needToSort;
	}

	public static String elementAt(int index, String[] array)
	{
		return array[index];
	}
}
