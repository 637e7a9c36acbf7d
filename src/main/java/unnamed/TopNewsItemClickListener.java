/*
 * Reports a list-row tap with 4 added to the row position, so row 1 reaches the listener as
 * article 5.
 */
package unnamed;

import android.view.View;

class TopNewsItemClickListener implements View.OnClickListener {
	final TopNewsAdapter adapter;
	final int position;
	TopNewsItemClickListener(TopNewsAdapter adapter, final int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		adapter.topNewsListener.onItemClick(position + 4);
	}

}
