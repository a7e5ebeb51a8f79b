/*
 * Gson TypeToken for a List of SectionsDto, keeping a reference to the controller that created it.
 */
package diyi.book.controller;

import com.google.gson.reflect.TypeToken;

import diyi.book.bean.SectionsDto;

import java.util.List;

public final class SectionsTypeToken extends TypeToken<List<SectionsDto>> {
    public final DyBaseClickReadController controller;

    public SectionsTypeToken(DyBaseClickReadController controller) {
        super();
        this.controller = controller;
    }
}
