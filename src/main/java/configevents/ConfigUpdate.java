package configevents;

/**
 * The configuration update handed to a ConfigListener.
 */
public class ConfigUpdate {}
