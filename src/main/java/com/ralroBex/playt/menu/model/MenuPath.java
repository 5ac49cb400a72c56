/*
 * Records the child indices from the root down to a node, where the first index stands for the
 * root itself. Paths are written and parsed as dash-separated text, so "0-2-1" means the root,
 * then its child 2, then that node's child 1.
 */
package com.ralroBex.playt.menu.model;

import com.codename1.io.Util;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MenuPath {
	ArrayList<Integer> indices;
	
	public MenuPath() {
		indices = new ArrayList<Integer>();
	}
	
	public MenuPath(String indicesString) {
		indices  = new ArrayList<Integer>();
		// Example: "0-2-1" splits into [0, 2, 1]. Any piece that is not an integer makes the
		// constructor throw.
		String[] stringInts = Util.split(indicesString, "-");
		
		for(String s : stringInts) {
			indices.add(Integer.parseInt(s));
		}
	}
	
	public MenuPath(List<Integer> newIndices) {
		indices = new ArrayList<Integer>();
		
		for (Integer i : newIndices) {
			indices.add(i);
		}
	}
	
	public int size() {
		return indices.size();
	}
	
	public Integer getIndex(int index) {
		return indices.get(index);
	}
	
	public void addIndex(Integer i) {
		indices.add(i);
	}
	
	public Object clone() {
		// Builds a new MenuPath with its own index list, so addIndex on the copy leaves the source
		// path unchanged.
		return new MenuPath(indices);
	}
	
	public String toString() {
		Iterator<Integer> iter = indices.iterator();
		String result = "";
		while (iter.hasNext()) {
			// Example: [0, 2, 1] first builds "0-2-1-", and the trailing dash is then removed; an
			// empty path gives "".
			result = result + iter.next() + "-";
		}
		
		if (result.endsWith("-")) {
			result = result.substring(0, result.length() - 1);
		}
		
		return result;
	}
	
}
