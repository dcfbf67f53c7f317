/*
 * Presenter contract that adds loading, error and placeholder drawables, the AdInfo being shown, a
 * bound item, and adding or removing AdCallback listeners.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface AdView2 extends AdPresenter{

	void setLoadingImage(Drawable image);
	void setErrorImage(Drawable image);
	void setPlaceholder(Drawable placeholder);

	AdInfo getAdInfo();
	void setAdInfo(AdInfo ad);
	
	void setItem(Object item);
	
	void addCallback(AdCallback callback);
	void removeCallback(AdCallback callback);

}
