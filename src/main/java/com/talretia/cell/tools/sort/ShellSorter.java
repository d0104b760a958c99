/*
 * Shell sort over the array in place. It uses gaps from the 1, 4, 13, 40 sequence and runs an
 * insertion pass at each gap down to gap 1. Indices i and j count from 1 and are read as
 * list[i-1].
 */
package com.talretia.cell.tools.sort;

/**
 * A Sorter class based on Insertion sort algorithm.
 */
public class ShellSorter extends Sorter
{
	public void sort(Object[] list, SortTool tool, boolean descend)
	{
		int i, j;
		int fwd;

		if (descend)
		{
			// An earlier element moves back whenever the tool ranks it as equal to fwd compared
			// with the later one, so equal elements never move.
			fwd = SortTool.COMP_LESS;
		}
		else
		{
			fwd = SortTool.COMP_GRTR;
		}

		int inc = 1;
		// The largest gap is the greatest in the sequence not exceeding length/9; for length 100
		// that gives passes at 13, 4 and 1.
		while (inc <= list.length/9)
			inc = 3 * inc + 1;

		while (inc > 0)
		{
			// Each gap pass orders the elements at 0-based positions 0, inc, 2*inc and so on, and
			// the final pass at gap 1 orders the whole array.
			for (i = inc + 1; i <= list.length; i = i + inc)
			{
				Object temp = list[i-1];
				j = i;
				while ((j > inc) && (tool.compare(list[(j-inc)-1], temp) == fwd))
				{
					list[j-1] = list[(j-inc)-1];
					j = j - inc;
				}

				list[j-1] = temp;
			}

			inc = inc / 3;
		}
	}
}
