package com.ralroBex.playt.controllers;

import com.codename1.m.b.b_2;
import com.ralroBex.playt.controllers2.BaseContainerController;

public abstract class ContainerController implements b_2
{

	private BaseContainerController presenter = createModel();

	public ContainerController()
	{
		presenter.attachView(this);
	}

	protected abstract BaseContainerController createModel();

	public BaseContainerController getModel()
	{
		return presenter;
	}

	public abstract void refreshView();

}
