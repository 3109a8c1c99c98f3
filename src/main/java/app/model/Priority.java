package app.model;

/**
 * How urgently a stored event is sent: the three levels that PriorityMapping stores as 0, 1 and 2.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
