package com.brinerel.backpackaddon.mixin;

import com.brinerel.backpackaddon.Layout;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.StorageContainerMenuBase;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Reorganiza a interface da mochila: a mochila fica encostada na borda
 * esquerda mostrando as linhas que cabem, e o INVENTARIO DO JOGADOR, que e
 * fixo (9 colunas x 3 linhas + hotbar), ganha um painel proprio a direita.
 *
 * Em Java, "void" = nao retorna nada (como "-> undefined" em JS).
 * "S extends StorageContainerMenuBase<?>" e um parametro de tipo: este mixin
 * serve para QUALQUER tipo de mochila que use esse menu.
 */
@Mixin(StorageScreenBase.class)
public abstract class StorageScreenBaseMixin<S extends StorageContainerMenuBase<?>> extends AbstractContainerScreen<S> {
    @Unique
    private int ladoALado$larguraMochila;

    @Unique
    private int ladoALado$xInventario;

    @Unique
    private int ladoALado$linhasVisiveis;

    @Unique
    private int ladoALado$larguraGuardada;

    private StorageScreenBaseMixin(S menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    // @Shadow = nosso mixin reaproveita o metodo real da classe original,
    // aqui so para reposicionar os botoes de transferencia.
    @Shadow
    private void updateTransferButtonsPositions() {
        throw new AssertionError();
    }

    // Roda APOS a logica original: recalculamos altura/largura com base no
    // que ficou pronto (numero de linhas da mochila vira a altura; o que
    // ocupar ate o fim do inventario vira a largura da interface).
    @Inject(method = "updateDimensionsAndSlotPositions", at = @At("TAIL"))
    private void ladoALado$montarLayout(int displayWidth, CallbackInfo ci) {
        // Same row calculation as in the settings screen: 114 px of fixed chrome and 18 px per
        // row; the result is clamped to zero.
        int linhasTotais = getMenu().getNumberOfRows();
        int linhasQueCabem = (imageHeight - 114) / 18;
        ladoALado$linhasVisiveis = Math.max(0, Math.min(linhasQueCabem, linhasTotais));

        // Largura original da mochila sozinha (sem o inventario)
        ladoALado$larguraMochila = imageWidth;

        // Descobre onde o inventario do jogador comeca
        ladoALado$xInventario = Layout.xInventario(ladoALado$larguraMochila, ladoALado$calcularLeftPos());

        // A interface agora inclui o inventario do jogador na largura
        imageWidth = ladoALado$xInventario + Layout.LARGURA_INVENTARIO;

        // Altura: a da mochila com N linhas, no minimo 170px
        imageHeight = Layout.alturaTotal(ladoALado$linhasVisiveis);

        // Rotulo do inventario do jogador, em cima dos slots dele
        inventoryLabelX = ladoALado$xInventario + 8;
        // inventoryLabelY is relative to topPos; the player panel starts at DESCER_INVENTARIO
        // (70), so the label sits 6 px inside it.
        inventoryLabelY = 76;

        // O inventario do jogador deve nascer no lugar certo
        ladoALado$posicionarInventarioJogador();

        // Botoes de transferencia acompanham as novas dimensoes
        updateTransferButtonsPositions();
    }

    // Puxa a interface para a borda esquerda da tela, logo depois do init()
    // padrao calcular a posicao centralizada.
    @Inject(method = "init", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/inventory/AbstractContainerScreen;init()V", shift = At.Shift.AFTER))
    private void ladoALado$encostarNaEsquerda(CallbackInfo ci) {
        // This overwrites the centred leftPos, so it must run after super.init() and before the
        // widgets are built from leftPos.
        leftPos = ladoALado$calcularLeftPos();
    }

    @Unique
    private int ladoALado$calcularLeftPos() {
        boolean temColunaDeUpgrades = ((StorageScreenBase<?>)(Object) this).getUpgradeSlotsRectangle().isPresent();
        // When an upgrade column exists, it is drawn to the left of leftPos, so its width is added
        // to keep it on screen.
        return Layout.MARGEM_ESQUERDA + (temColunaDeUpgrades ? Layout.LARGURA_COLUNA_UPGRADES : 0);
    }

    // O fundo dos slots da mochila e desenhado a partir do nosso leftPos.
    @ModifyVariable(
            method = "drawSlotBg(Lnet/minecraft/client/gui/GuiGraphics;III)V",
            at = @At("HEAD"),
            argsOnly = true,
            ordinal = 0
    )
    private int ladoALado$fundoDosSlotsNaPosicaoCerta(int screenX) {
        // This ignores the caller's x completely; all callers then draw at leftPos.
        return leftPos;
    }

    // O botao de configuracoes fica na borda direita da mochila, e nao da
    // interface inteira.
    @ModifyArg(
            method = "initUpgradeSettingsControl",
            at = @At(value = "INVOKE", target = "Lnet/p3pp3rf1y/sophisticatedcore/client/gui/utils/Position;<init>(II)V"),
            index = 0
    )
    private int ladoALado$botaoConfiguracaoNaMochila(int origem) {
        // Correct only after montarLayout has stored larguraMochila; before that, the field is
        // still 0.
        return leftPos + ladoALado$larguraMochila;
    }

    // Logo apos o jogo posicionar o inventario do jogador, voltamos e corrigimos.
    @Inject(method = "updatePlayerSlotsPositions", at = @At("TAIL"))
    private void ladoALado$depoisDePosicionarJogador(CallbackInfo ci) {
        // The original method would place the player slots back in the centred layout, so ours
        // must run after it.
        ladoALado$posicionarInventarioJogador();
    }

    @Unique
    private void ladoALado$posicionarInventarioJogador() {
        // Os 36 slots do inventario do jogador (27 + 9 da hotbar) estao no
        // FIM da lista de slots do menu
        int primeiroSlot = getMenu().getInventorySlotsSize() - 36;

        for (int i = 0; i < 36; i++) {
            Slot slot = getMenu().getSlot(primeiroSlot + i);
            int coluna = i % 9;
            // Indices 0 to 26 are the main rows 0 to 2; indices 27 to 35 give row 3, which is the
            // hotbar.
            int linha = i / 9;

            // Linhas 0..2 ficam em 18 + linha*18 dentro do painel; a hotbar
            // fica fixa em 76.
            int y = Layout.DESCER_INVENTARIO + (linha < 3
                    ? (18 + linha * 18)   // linhas 0,1,2 do inventario do jogador
                    : 76);                 // hotbar

            // Comeca +8 px pra dentro do painel do inventario.
            ((SlotAccessor) slot).ladoALado$setX(ladoALado$xInventario + 8 + coluna * 18);
            ((SlotAccessor) slot).ladoALado$setY(y);
        }
    }

    // A grade mostra o numero de linhas calculado em montarLayout.
    @Inject(method = "getNumberOfVisibleRows", at = @At("HEAD"), cancellable = true)
    private void ladoALado$linhasVisiveis(CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(ladoALado$linhasVisiveis);
    }

    // Enquanto addSortButtons/addSearchBox rodam, a largura da interface é
    // grande (incluindo o inventario do jogador). Trocamos para a largura so
    // da mochila, para os botoes se alinharem a ela, e restauramos no return.
    @Inject(method = {"addSortButtons", "addSearchBox"}, at = @At("HEAD"))
    private void ladoALado$usarLarguraDaMochila(CallbackInfo ci) {
        ladoALado$larguraGuardada = imageWidth;
        // The swap only works if HEAD and RETURN pair up; if either method exits by throwing, the
        // wider width is not restored.
        imageWidth = ladoALado$larguraMochila;
    }

    @Inject(method = {"addSortButtons", "addSearchBox"}, at = @At("RETURN"))
    private void ladoALado$restaurarLargura(CallbackInfo ci) {
        imageWidth = ladoALado$larguraGuardada;
    }

    // Substitui o fundo original por dois paineis: um para a mochila e outro
    // para o inventario do jogador (com o fundo dos slots dele).
    @Inject(method = "drawInventoryBg", at = @At("HEAD"), cancellable = true)
    private void ladoALado$desenharFundo(GuiGraphics g, int xUsadaPeloJogo, int y, ResourceLocation fundo, CallbackInfo ci) {
        // The game's x is ignored, since it was computed from the full width; leftPos marks the
        // backpack's left edge.
        int x = leftPos;
        Layout.desenharPainel(g, x, y, ladoALado$larguraMochila, Layout.alturaMochila(ladoALado$linhasVisiveis));
        // xInventario is relative to leftPos, so x is added here to get the screen position.
        Layout.desenharPainelInventario(g, x + ladoALado$xInventario, y + Layout.DESCER_INVENTARIO);
        ci.cancel();
    }
}
