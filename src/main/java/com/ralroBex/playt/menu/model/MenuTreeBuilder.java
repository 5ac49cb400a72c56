/*
 * Expands a root MenuNode into the full option tree and searches it. An item node gets one child
 * per linked option, and an option node gets one child per item in its category from
 * MenuOptionCache, with each child's path being its parent's path plus its index. findNode
 * resolves a MenuPath from the root and findPath searches depth-first for a node with a given item
 * id. visit walks nodes in pre-order with a NodeVisitor, which collectItems and collectNames use
 * to gather checked option nodes. Both caches must be loaded before building, or option nodes
 * become leaves.
 */
package com.ralroBex.playt.menu.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class MenuTreeBuilder {

	private MenuNode root;
	
	public MenuTreeBuilder() {
	}
	
	public MenuTreeBuilder(MenuNode root, int maxSelectionOverride) {
		this.root = root;
		buildTree(root, maxSelectionOverride);
	}
	
	/**
	 * Recursion stops only at an option whose category is unknown or empty, or at an item with no
	 * linked options. The node passed in is changed in place and returned.
	 */
	public MenuNode buildTree(MenuNode n, int maxSelectionOverride) {
		// Need to put all children of n into a vector, and then replace children for n
		Vector<MenuNode> nodeList = new Vector<MenuNode>();
		
		if (n.isOption()) {
			MenuItemLink link = (MenuItemLink)n.getValue();
			CategoryInfo cat = MenuOptionCache.findCategoryById(link.getCategoryId());
			
			if (cat == null) {
				n.setChildren(null);
			} else {
					 List<MenuItemInfo> options = MenuOptionCache.getOptions(cat);	
					if (options == null || options.size() == 0) {
						// we have a category, but it's empty. Don't add MenuItemInfo's to the node
						n.setChildren(null);
					} else {
						//Create list of children
						for (int j = 0; j < options.size(); j++){
							// Example: an option node at "0-1" whose category holds three items
							// gets children at "0-1-0", "0-1-1" and "0-1-2".
							MenuPath p = (MenuPath)n.getPath().clone();
							p.addIndex(j);
							nodeList.add(buildTree(new MenuNode(options.get(j), p), maxSelectionOverride));
						}
						n.setChildren(nodeList);
					}
			}
			
		} else {	
			List<MenuItemLink> linkedOptions = ((MenuItemInfo)n.getValue()).getLinkedOptions();

			if ( linkedOptions == null || linkedOptions.size() == 0) {
				// we have menu item info, but no MenuItemLinks. 
				n.setChildren(null);
			} else {
				//Create list of children
				for (int j = 0; j < linkedOptions.size(); j++) {
					MenuPath p = (MenuPath)n.getPath().clone();
					p.addIndex(j);
					nodeList.add(buildTree(new MenuNode(linkedOptions.get(j), p), maxSelectionOverride));
				}
				n.setChildren(nodeList);
			}	
		}
		
		return n;
	}
	
	public MenuPath findPath(MenuNode n, MenuPath p) {
		MenuPath subPath;
		MenuNode node = null;
		
		if (n == null) {
			return null;
		} else {
			// Matching compares getItemId of the node at p with that of n, and then tries each
			// child path in turn; the first path found wins.
			node = findNode(p);
			if (node == null) {
				return null;
			} else {
				if (node.getItemId() == n.getItemId()) {
					return p;
				} else {
					Vector<MenuNode> children = node.getChildren();
					if (children == null || children.size() == 0) {
						return null;
					} else {
						for (int j = 0; j < children.size(); j++) {
							subPath = (MenuPath)p.clone();
							subPath.addIndex(j);
							
							if (findPath(n, subPath) != null) {
								return findPath(n, subPath);
							}
						}
						return null;
					}
				}
			}
		}
	}
	
	public MenuNode findNode(MenuPath p) {
		MenuNode n;
		if (p == null) {
			return null;
		} else {
			// The first index is checked only in a one-element path, where it must be 0. Longer
			// paths skip it, so "0-2-1" and "5-2-1" both resolve to root, then child 2, then child
			// 1. An empty path gives the root.
			n = root;
			if (p.size() == 1) {
				if (p.getIndex(0) == 0) {
					n = root;
				} else {
					n = null;
				}
			} else {
				for (int j = 1; j < p.size(); j++) {
					if (n.getChild(p.getIndex(j)) == null) {
						return null;
					} else {
						n = n.getChild(p.getIndex(j));
					}
				}
			}
		}
		return n;
	}

	/**
	 * Returns the MenuItemLink of each checked option node in depth-first pre-order, the root
	 * included.
	 */
	public List<MenuItemLink> collectItems() {
		final ArrayList<MenuItemLink> list = new ArrayList<MenuItemLink>();
		
		MenuTreeBuilder.NodeVisitor collectItemsVisitor = new MenuTreeBuilder.NodeVisitor() {			
			@Override
			public void visit(MenuNode node, Object... args) {
				// The list comes through the visitor's varargs; a call with any other number of
				// arguments adds nothing.
				if (args.length == 1) {
					List<MenuItemLink> list = (List<MenuItemLink>)args[0];
					
					if (node.isOption() && node.isChecked()) {
							MenuItemLink link = (MenuItemLink)node.getValue();
							list.add(link);
					}
					
				}
			}
		};
		
		visit(root, collectItemsVisitor, list);
		
		return list;
	}
	
	/**
	 * Returns the path strings, such as "0-1-2", of checked option nodes in the same pre-order as
	 * collectItems.
	 */
	public List<String> collectNames() {
		final ArrayList<String> list = new ArrayList<String>();
		
		MenuTreeBuilder.NodeVisitor collectNamesVisitor = new MenuTreeBuilder.NodeVisitor() {			
			@Override
			public void visit(MenuNode node, Object... args) {
				if (args.length == 1) {
					List<String> list = (List<String>)args[0];
					
					if (node.isOption() && node.isChecked()) {
							list.add(node.getPath().toString());
					}
					
				}
			}
		};
		
		visit(root, collectNamesVisitor, list);
		
		return list;
	}
	
	public MenuNode getRoot() {
		return root;
	}

	/**
	 * Visits the node before its children and passes the same args array to every call, so a list
	 * given in args gathers results from the whole subtree.
	 */
	public void visit(MenuNode node, MenuTreeBuilder.NodeVisitor visitor, Object... args) {
		visitor.visit(node, args);
		
		Vector<MenuNode> children = node.getChildren();
		
		if (children != null && children.size() > 0) {
			for (MenuNode child : children) {
				visit(child, visitor, args);
			}
		}
	}
	
	public interface NodeVisitor {
		public void visit(MenuNode node, Object... args);
	}

}
