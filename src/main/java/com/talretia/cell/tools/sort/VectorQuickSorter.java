package com.talretia.cell.tools.sort;

import java.util.Vector;

/**
 * A VectorSorter class based on the Quick Sort algorithm.
 */
public class VectorQuickSorter extends VectorSorter
{
	/**
	 * Separate from SortTool.err1. Thrown when more than 31 partitions are pending.
	 */
	private IllegalArgumentException err1 = new IllegalArgumentException("stack overflow in VectorQuickSort");

	/**
	 * Represents an element in the QuickSort stack
	 */
	class StackItem
	{
		public int left;
		public int right;
	}

	public void sort(Vector lst, SortTool tool, boolean descend)
	{
		int i, j, l, r, mid, pivot;
		// Explicit stack instead of recursion. Slot 0 is never used, and stackptr 0 means empty.
		StackItem[] stack = new StackItem[32];

		for (int n = 0; n < 32; n ++)
		{
			stack[n] = new StackItem();
		}

		int stackptr = 0;
		l = 0;
		int comp;
		// comp is the result meaning "first belongs before second". Descending flips it.
		if (descend)
			comp = SortTool.COMP_GRTR;
		else
			comp = SortTool.COMP_LESS;

		r = lst.size() - 1;

		outer:
		while(true)
		{
			if (r > l)
			{
				// Ranges of 8 or more elements use a median-of-three pivot. Shorter ranges use the
				// last element.
				if (r - l > 7)
				{
					// median of three: order l, mid and r, then move mid next to r as pivot
					mid = ((l + r) / 2);
					if (tool.compare(lst.elementAt(mid), lst.elementAt(l)) == comp)
					{
						Object tt = lst.elementAt(mid);
						lst.setElementAt(lst.elementAt(l), mid);
						lst.setElementAt(tt, l);
					}

					if (tool.compare(lst.elementAt(r), lst.elementAt(l)) == comp)
					{
						Object tt = lst.elementAt(r);
						lst.setElementAt(lst.elementAt(l), r);
						lst.setElementAt(tt, l);
					}

					if (tool.compare(lst.elementAt(r), lst.elementAt(mid)) == comp)
					{
						Object tt = lst.elementAt(mid);
						lst.setElementAt(lst.elementAt(r), mid);
						lst.setElementAt(tt, r);

					}
					pivot = r - 1;
					Object tt = lst.elementAt(mid);
					lst.setElementAt(lst.elementAt(pivot), mid);
					lst.setElementAt(tt, pivot);

					i = l + 1;
					j = r - 2;
				}
				else
				{
					pivot = r;
					i = l;
					j = r - 1;
				}
				// remember that the following loops are checking if objects
				// are out of order, so conditions reflect such checks..

				// partitions the section around the pivot
				while (true)
				{

					while ((tool.compare(lst.elementAt(i), lst.elementAt(pivot)) == comp) && (i < r))
						++i;

					while ((tool.compare(lst.elementAt(pivot), lst.elementAt(j)) == comp) && (j > l))
						--j;

					// The pointers have crossed, so the pivot is swapped into its final place at
					// i.
					if (!(i<j))
					{
						Object tt = lst.elementAt(i);
						lst.setElementAt(lst.elementAt(pivot), i);
						lst.setElementAt(tt, pivot);
						int lsize = i - l;
						int rsize = r - i;
						// The larger side is pushed and the smaller one sorted next. This keeps
						// stack depth near log2 of the size, well within 31 slots.
						if (lsize > rsize)
						{
							// A one-element side is already in place and is not pushed.
							if (lsize != 1)
							{   // store for later sorting
								if (++stackptr == 32) throw err1;
									stack[stackptr].left = l;
									stack[stackptr].right = i-1;
							}
							if (rsize != 0){   // sort right subpartition
								l = i + 1;
								continue outer;
							}
						}
						else
						{
							if (rsize != 1){   // store for later sorting
								if (++stackptr == 32) throw err1;
									stack[stackptr].left = i+1;
									stack[stackptr].right = r;
							}
								if (lsize != 0){   // sort left subpartition
									r = i-1;
									continue outer;
								}
						}
						break;
					}

					Object tt = lst.elementAt(i);
					lst.setElementAt(lst.elementAt(j), i);
					lst.setElementAt(tt, j);
					if (i < r)
						++i;
					if (j > l)
						--j;
				}// sorting loop

			}
			// Ranges of zero or one element come straight here. An empty stack ends the sort.
			if (stackptr == 0)
				return;
			l = stack[stackptr].left;
			r = stack[stackptr].right;
			--stackptr;           // pop off next values from stack
		}

	}
}
