/*
 * Comparator that sorts categories by ascending display order. Equal orders compare as 0, so a
 * stable sort such as Collections.sort keeps those categories in their existing order.
 */
package com.brabelor.newslib.helper;

import com.brabelor.newslib.template.CategoryCls;

import java.util.Comparator;

public class CategoryClsComparator implements Comparator<CategoryCls> {

	@Override
	public int compare(CategoryCls cls1, CategoryCls cls2) {
		// Orders by DisplayOrder, lowest first. For example, orders 3 and 1 sort as 1, 3.
		return cls1.getiDisplayOrder() < cls2.getiDisplayOrder() ? -1
				: cls1.getiDisplayOrder() > cls2.getiDisplayOrder() ? 1
						: 0;
	}

}
