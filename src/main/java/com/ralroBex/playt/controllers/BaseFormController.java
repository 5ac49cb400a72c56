package com.ralroBex.playt.controllers;

import com.codename1.m.b.a_2;
import com.codename1.m.b.b_2;
import com.ralroBex.playt.controllers2.BaseController;

public abstract class BaseFormController implements b_2
{

	private BaseController presenter = createModel();

	public BaseFormController()
	{
		presenter.bindView(this);
	}

	public void resume()
	{
		presenter.showView();
		refreshView();
	}

	@Override
	public abstract void a(a_2 evt);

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
