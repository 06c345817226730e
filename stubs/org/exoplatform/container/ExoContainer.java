package org.exoplatform.container;

import java.util.HashMap;

/**
 * Stand-in for the eXo container: its components by type.
 */
public class ExoContainer extends HashMap<Class<?>, Object>
{

    public Object getComponentInstanceOfType(Class<?> type)
    {
        return get(type);
    }
}
