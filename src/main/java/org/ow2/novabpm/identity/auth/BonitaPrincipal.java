package org.ow2.novabpm.identity.auth;

import java.security.Principal;

/**
 * A principal named by the user name.
 */
public class BonitaPrincipal implements Principal
{

    private final String name;

    public BonitaPrincipal(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
