package org.exoplatform.container;

/**
 * Stand-in for the eXo container context: one static container.
 */
public class ExoContainerContext
{

    private static final ExoContainer CONTAINER = new ExoContainer();

    public static ExoContainer getCurrentContainer()
    {
        return CONTAINER;
    }
}
