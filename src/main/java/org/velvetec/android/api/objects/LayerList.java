/*
 * Wraps a public list of ParsedLayer entries, each built from one JSON layer object.
 */
package org.velvetec.android.api.objects;

import java.util.List;

public class LayerList {

    public List<ParsedLayer> layersList;

}
