/*
 * Forwards a row tap to the adapter's registered callback, passing the position captured when the
 * row was bound.
 */
package unnamed;

import android.view.View;

class NewsListItemClickListener implements View.OnClickListener {
	final NewsListAdapter adapter;
	final int position;
	NewsListItemClickListener(NewsListAdapter adapter, final int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		adapter.itemClickListener.onItemClick(v, position);
	}

}
