// Stand-in do carregador do NeoForge: aplica os mixins do mod com o Mixin real e constroi a classe @Mod.
package carregador;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

// Carregador de classes do sistema (-Djava.system.class.loader): define as classes desta build
// pelo transformador do Mixin e deixa o JDK, os jars e este pacote para o pai.
public class CarregadorDeClasses extends ClassLoader {
    /** Os objetos @Mod construidos, como o NeoForge guarda. */
    public static final List<Object> MODS = new ArrayList<>();

    private boolean iniciado;

    public CarregadorDeClasses(ClassLoader pai) {
        super(pai);
    }

    @Override
    protected Class<?> loadClass(String nome, boolean resolver) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(nome)) {
            Class<?> classe = findLoadedClass(nome);
            URL arquivo = classe != null || nome.startsWith("carregador.") ? null : getParent().getResource(nome.replace('.', '/') + ".class");
            if (arquivo != null && arquivo.getProtocol().equals("file")) {
                try (InputStream entrada = arquivo.openStream()) {
                    byte[] bytes = entrada.readAllBytes();
                    if (!iniciado) {
                        iniciado = true;
                        iniciar();
                    }
                    bytes = ServicoMixin.transformador.transformClassBytes(nome, nome, bytes);
                    classe = defineClass(nome, bytes, 0, bytes.length);
                } catch (Exception e) {
                    throw new ClassNotFoundException(nome, e);
                }
            }
            return classe != null ? classe : super.loadClass(nome, resolver);
        }
    }

    // Mixin no lado cliente com as configs de [[mixins]], depois a classe @Mod de [[mods]].
    private void iniciar() throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Path toml = Path.of(getParent().getResource("META-INF/neoforge.mods.toml").toURI());
        List<String> modIds = new ArrayList<>();
        String secao = "";
        for (String linha : Files.readAllLines(toml)) {
            String[] par = linha.strip().split("=", 2);
            secao = linha.startsWith("[") ? linha.strip() : secao;
            String valor = par.length == 2 ? par[1].strip().replace("\"", "") : null;
            if (secao.equals("[[mixins]]") && par[0].strip().equals("config")) {
                Mixins.addConfiguration(valor);
            } else if (secao.equals("[[mods]]") && par[0].strip().equals("modId")) {
                modIds.add(valor);
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        try (Stream<Path> arquivos = Files.walk(toml.getParent().getParent())) {
            for (Path arquivo : (Iterable<Path>) arquivos.filter(p -> p.toString().endsWith(".class"))::iterator) {
                ClassNode classe = new ClassNode();
                new ClassReader(Files.readAllBytes(arquivo)).accept(classe, ClassReader.SKIP_CODE);
                for (AnnotationNode anotacao : classe.visibleAnnotations != null ? classe.visibleAnnotations : List.<AnnotationNode>of()) {
                    if (anotacao.desc.equals("Lnet/neoforged/fml/common/Mod;") && modIds.contains(anotacao.values.get(1))) {
                        // Unlike NeoForge, which can pass the mod's event bus or container to a
                        // @Mod constructor, this only calls a public no-argument constructor.
                        MODS.add(loadClass(classe.name.replace('/', '.')).getConstructor().newInstance());
                    }
                }
            }
        }
    }
}
