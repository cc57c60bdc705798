package com.melbenia.businesscard.Entidades;

/**
 * A card template of the card server, shown in the model grid. The onboarding showcase uses the
 * name alone, as the key of a template image.
 */
public class Modelo {
	/** Ids of the templates a user without premium may finish a card with. */
	public static final int[] freeModels = {1, 2};

	private int id;
	private String name;
	private boolean trending;

	public Modelo(int id, String name, boolean trending) {
		this.id = id;
		this.name = name;
		this.trending = trending;
	}

	/**
	 * The id stays 0 and trending stays false. 0 is not in freeModels, so a model built this way
	 * never counts as free.
	 */
	public Modelo(String name) {
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isTrending() {
		return trending;
	}
}
