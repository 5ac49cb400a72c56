/*
 * Serves as the base for screen controllers. Each subclass builds its presenter through
 * createModel and binds itself to it. On resume or pause the presenter's view is shown or hidden,
 * and the subclass then refills its view data.
 */
package com.ralroBex.playt.controllers;

import com.ralroBex.playt.controllers2.BaseController;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;

public abstract class BaseFormController implements ActionListener
{

	/**
	 * This initializer runs before the subclass's own field initializers, so createModel overrides
	 * must not depend on subclass fields.
	 */
	private BaseController presenter = createModel();

	public BaseFormController()
	{
		presenter.bindView(this);
	}

	public void resume()
	{
		presenter.showView();
		// The view is shown first and then refreshed, so subclasses fill data into a view that is
		// already visible.
		refreshView();
	}

	@Override
	public abstract void actionPerformed(ActionEvent evt);

	public void pause()
	{
		presenter.hideView();
		refreshView();
	}

	protected abstract BaseController createModel();

	protected abstract void refreshView();

	protected BaseController getModel()
	{
		return presenter;
	}

}
