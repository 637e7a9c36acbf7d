/*
 * Runs under Robolectric and checks three of the app's view helpers against a real Application.
 * TagsAdapter must tick a row's checkbox only when the selection map holds that tag's name, and a
 * tap must not throw when there is no selection map. ArticleAdapter must bind a grid article whose
 * image list is empty. ImageMatrixFitter must switch an ImageView to a matrix that scales its
 * bitmap to cover the view and centres it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.brabelor.newslib.template.ArticleCls;
import com.google.gson.Gson;
import com.zenvodex.news.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tag rows, the photo grid's rows and the details thumbnail's fitting. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

	final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void aTagMissingFromTheSelectionShowsUncheckedAndNoSelectionIgnoresTaps() {
		Gson gson = new Gson();
		ArrayList<TagItem> tags = new ArrayList<>(Arrays.asList(gson.fromJson("{\"Tags\":\"ZenvoDex_News\"}", TagItem.class),
				gson.fromJson("{\"Tags\":\"ZenvoDex_Sports\"}", TagItem.class)));
		HashMap<String, Boolean> selected = new HashMap<>();
		selected.put("ZenvoDex_Sports", true);
		TagsAdapter adapter = new TagsAdapter(app, tags, selected);
		// One holder is bound to row 0 and then to row 1, so the second bind must overwrite the
		// checkbox state that the first bind left.
		RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list(), 0);
		adapter.onBindViewHolder(row, 0);
		assertFalse(((CheckBox) row.itemView.findViewById(R.id.cb_tags)).isChecked());
		adapter.onBindViewHolder(row, 1);
		assertTrue(((CheckBox) row.itemView.findViewById(R.id.cb_tags)).isChecked());

		TagsAdapter unselectable = new TagsAdapter(app, tags, null);
		// This passes only if run() finishes without throwing while the selection map is null.
		new TagToggleTask(new TagClickListener(unselectable, "ZenvoDex_News", 0)).run();
	}

	@Test
	public void aGridArticleWithoutPicturesIsBound() {
		// An empty Images array is the case under test, and the title must still reach titleView.
		ArticleCls article = new Gson().fromJson("{\"title\":\"No pictures\",\"CustomImages\":{\"Images\":[]}}", ArticleCls.class);
		ArticleAdapter adapter = new ArticleAdapter(app, new ArrayList<>(Arrays.asList(article)));
		RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list(), adapter.getItemViewType(0));
		adapter.onBindViewHolder(row, 0);
		assertEquals("No pictures", ((ArticleViewHolder) row).titleView.getText().toString());
	}

	@Test
	public void aThumbnailIsScaledToCoverAndCentred() {
		ImageView view = new ImageView(app);
		view.setImageBitmap(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
		// For a 400x400 bitmap in a 1000x500 view, the covering scale is max(1000/400, 500/400) =
		// 2.5, which gives a 1000x1000 image, so x shifts by (1000-1000)/2 = 0 and y by
		// (500-1000)/2 = -250.
		view.layout(0, 0, 1000, 500);
		new ImageMatrixFitter(null, view).run();
		assertEquals(ImageView.ScaleType.MATRIX, view.getScaleType());
		float[] values = new float[9];
		view.getImageMatrix().getValues(values);
		assertEquals(2.5f, values[Matrix.MSCALE_X], 0.001f);
		assertEquals(0f, values[Matrix.MTRANS_X], 0.001f);
		assertEquals(-250f, values[Matrix.MTRANS_Y], 0.001f);
	}

	private RecyclerView list() {
		RecyclerView list = new RecyclerView(app);
		list.setLayoutManager(new LinearLayoutManager(app));
		return list;
	}
}
