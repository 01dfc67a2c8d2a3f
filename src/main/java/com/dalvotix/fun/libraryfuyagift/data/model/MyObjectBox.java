/*
 * builder() is the entry point. It turns the byte model from getModel into a BoxStoreBuilder and
 * registers the FuYaGiftModel_ descriptor, and the caller sets any further options on that
 * builder. getModel first records the last-used entity, index and relation ids. It then lets
 * buildEntityFuYaGiftModel describe the entity and its properties, and only then serializes the
 * result. The registered descriptor and the described entity both name FuYaGiftModel, and they
 * have to stay in step.
 */
package com.dalvotix.fun.libraryfuyagift.data.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;

/**
 * The ObjectBox model of the gift store ("gift_DB"): its one entity, FuYaGiftModel (ObjectBox
 * generated code, written out here as the ObjectBox processor leaves it).
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(FuYaGiftModel_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id takes the same (id, uid) pair that buildEntityFuYaGiftModel gives the
        // entity, because it is both the only entity and the last one. The zero pairs for index
        // and relation mean the model declares neither.
        modelBuilder.lastEntityId(1, 2910372306768966038L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityFuYaGiftModel(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityFuYaGiftModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("FuYaGiftModel");
        // lastPropertyId repeats the pair of giftlogid, which is property 14 and the highest of
        // the 14 properties. A new property would take id 15, and this call would have to move
        // with it.
        entityBuilder.id(1, 2910372306768966038L).lastPropertyId(14, 3852781926834890572L);
        entityBuilder.flags(1);
        // Property ids run from 1 to 14 in declaration order, with a distinct long uid for each.
        // Every property with type code 5 or 6 gets a flags call, and none with type code 9 does.
        entityBuilder.property("id", 6).id(1, 766665443629958082L).flags(1);
        entityBuilder.property("uid", 5).id(2, 450300143492886342L).flags(4);
        entityBuilder.property("name", 9).id(3, 1621885747845708660L);
        entityBuilder.property("diamonds", 5).id(4, 8472532718919884922L).flags(4);
        entityBuilder.property("icon", 9).id(5, 850787288743787327L);
        entityBuilder.property("quantity", 5).id(6, 7627946686025571050L).flags(4);
        entityBuilder.property("message", 9).id(7, 662795951160843176L);
        entityBuilder.property("gid", 5).id(8, 5159408345762219815L).flags(4);
        entityBuilder.property("type", 5).id(9, 8566253836224260223L).flags(4);
        entityBuilder.property("animEffectUrl", 9).id(10, 1151811519628525243L);
        entityBuilder.property("progress", 5).id(11, 5783543969328653796L).flags(4);
        entityBuilder.property("audioUrl", 9).id(12, 8599966678206856062L);
        entityBuilder.property("giftType", 5).id(13, 406750402142561048L).flags(4);
        entityBuilder.property("giftlogid", 5).id(14, 3852781926834890572L).flags(4);
        // This closes the entity; getModel builds the bytes only after this returns.
        entityBuilder.entityDone();
    }
}
