/*
 * BaseAdapter that shows an array of image URLs in a grid, one Glide-loaded image view per cell; a
 * null array yields zero cells.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.braneno.jinli.event.R;

public class ImageGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	public ImageGridAdapter(Context context, String[] images) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.images = images;
	}

	private Context context;
	private String[] images;

	@Override public int getCount() {

		return images == null ? 0 : images.length;
	}

	@Override public Object getItem(int position) {
		return images == null ? null : images[position];
	}

	@Override public long getItemId(int position) {
		return position;
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder;
		// A new cell is inflated only when no recycled view is passed in; its ImageView is cached
		// in the view's tag, so recycled cells skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.img, parent, false);

			holder = new ImageViewHolder();

			holder.image = convertView.findViewById(R.id.img_top);

			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}

		// Each call starts a Glide load of the URL at this position, caching the source on disk
		// and showing ic_default while loading and on error.
		com.bumptech.glide.Glide.with(context).load(images[position]).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
				.placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(holder.image));
		return convertView;
	}

	private final class ImageViewHolder {
		ImageView image;
	}

}
