// Host framework stand-in: keeps a field in step with a file list's rows.
package so.ems.client.facet;

import java.util.Objects;

import so.ems.convertor.BigInt2BytesConvertor;
import so.kernel.client.KVisualPage;
import so.kernel.core.DataField;
import so.kernel.core.client.facets.AbstractVisualFacet;
import so.swing.filelist.KFileFilter;
import so.swing.filelist.KFileList;

public class VisualFacetEMS extends AbstractVisualFacet<KFileList> {
	private final DefaultPropertyModel model;

	// the flags tune an upload that the stand-in does not do
	public VisualFacetEMS(KVisualPage page, DataField field, KFileList list, BigInt2BytesConvertor ids,
			KFileFilter filter, boolean uploadFlag, boolean deleteFlag, DefaultPropertyModel model,
			KFileList.Buttons[] buttons) {
		super(field, list);
		this.model = model;
		list.install(model, filter, buttons);
		model.addTableModelListener(e -> commit());
	}

	protected void show(Object content) {
		if (!Objects.equals(content, model.encode())) {
			model.decode((String) content);
		}
	}

	protected Object read() {
		return model.encode();
	}
}
