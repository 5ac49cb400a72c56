package com.ralroBex.playt.controllers;

import com.codename1.m.b.b_2;
import com.ralroBex.playt.ui.views.base.BaseView;

public abstract class BaseController implements b_2
{

	private BaseView presenter = createModel();

	public BaseController()
	{
		presenter.attachView(this);
	}

	protected abstract BaseView createModel();

	public BaseView getModel()
	{
		return presenter;
	}

	public abstract void refreshView();

}
