/*
 * Click listener that passes its captured article to SingleImageHolder.openArticle; bind sets a
 * new one each time, so it always matches the row's current article.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.view.View;

import com.dalmenex.mvp.bean.ArticleBean;

class SingleImageClickListener implements View.OnClickListener {

	final SingleImageHolder holder;
	final ArticleBean article;

	SingleImageClickListener(SingleImageHolder holder, ArticleBean article) {
		this.holder = holder;
		this.article = article;
	}

	@Override public void onClick(View v) {
		//开启文章阅读
		holder.openArticle(article);
	}
}
