/*
 * Click listener that hands its captured article to GridNewsHolder.openArticle; bind sets a new
 * one each time, so a click opens the article the holder was last bound to.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.view.View;

import com.dalmenex.mvp.bean.ArticleBean;

class GridClickListener implements View.OnClickListener {

	final GridNewsHolder holder;
	final ArticleBean article;

	GridClickListener(GridNewsHolder holder, ArticleBean article) {
		this.holder = holder;
		this.article = article;

	}

	@Override public void onClick(View v) {
		holder.openArticle(article);

	}
}
