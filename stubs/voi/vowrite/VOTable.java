// Stand-in for the voi.vowrite VOTable writer library, which no registry serves.
package voi.vowrite;

/** The VOTABLE element: only its description is kept. */
public class VOTable
{
    String description;

    public void setDescription(String description)
    {
        this.description = description;
    }
}
