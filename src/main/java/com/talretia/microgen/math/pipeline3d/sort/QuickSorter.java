package com.talretia.microgen.math.pipeline3d.sort;

/**
 * Sorts an Object array in place by quicksort; the flag true sorts in descending order.
 */
public class QuickSorter extends Sorter
{
	public void sort(Object[] list, SortTool tool, boolean descending)
	{
		sort(list, tool, descending ? SortTool.COMP_GRTR : SortTool.COMP_LESS, 0, list.length - 1);
	}

	/**
	 * before is the compare result of an element that belongs before the pivot.
	 */
	void sort(Object[] list, SortTool tool, int before, int low, int high)
	{
		if (low >= high)
			return;
		Object pivot = list[(low + high) / 2];
		int i = low, j = high;
		while (i <= j)
		{
			while (tool.compare(list[i], pivot) == before) i++;
			while (tool.compare(pivot, list[j]) == before) j--;
			if (i <= j)
			{
				Object temp = list[i];
				list[i++] = list[j];
				list[j--] = temp;
			}
		}
		sort(list, tool, before, low, j);
		sort(list, tool, before, i, high);
	}
}
