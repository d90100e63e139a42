// Stand-in for the voi.vowrite VOTable writer library, which no registry serves.
package voi.vowrite;

/** The RESOURCE element, written with no attributes. */
public class VOTableResource
{
}
