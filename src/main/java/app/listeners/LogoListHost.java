package app.listeners;

/** The screen that shows a LogoListAdapter's grid and takes the picked logo. */
public interface LogoListHost {
}
