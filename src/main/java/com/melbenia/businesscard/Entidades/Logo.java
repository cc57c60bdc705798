package com.melbenia.businesscard.Entidades;

/**
 * A logo of the card server's library, shown in the logo grid; free logos may be used without
 * premium.
 */
public class Logo {
	/**
	 * Both values are final, so a logo's free flag never changes once the list is built.
	 */
	private final int id;
	private final boolean free;

	public Logo(int id, boolean free) {
		this.id = id;
		this.free = free;
	}

	public int getId() {
		return id;
	}

	public boolean isFree() {
		return free;
	}
}
