// Stand-in for an ad network's banner view: an empty strip that serves no ad.
package ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(final Context pContext) {
		super(pContext);
		this.setMinimumWidth(320);
		this.setMinimumHeight(50);
	}
}
