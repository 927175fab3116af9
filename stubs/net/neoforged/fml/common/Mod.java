// Stand-in da anotacao @Mod do NeoForge: marca a classe que o carregador constroi para o mod.
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();
}
