/*
 * Reacts to a choice between two options in a material editor row. The kind fixed at construction
 * selects which MaterialItem field is set: join type, unit, clamp type, cover type, connector
 * type, or hanger type for the default. On a checked event, the checked id is compared with the
 * first option's view id to pick one of two strings. That string is stored on the selection and
 * shown through the matching ItemAdapter bind method. The chips are then rebuilt from the owner's
 * state, applied as a TextMapper to the updated item.
 */
package app.ui2;

import java.util.List;

import app.ui3.AmountInputBinding;

public final class OptionSelectListener implements b7.f_2 {
    /**
     * 0 sets the join type, 1 the unit, 2 the clamp, 3 the cover, 4 the connector, and any other
     * value the hanger type.
     */
    public final int kind;
    public final MaterialItem selection;
    public final AmountInputBinding binding;
    public final ItemAdapter owner;

    public OptionSelectListener(int kind, ItemAdapter owner, MaterialItem selection, AmountInputBinding binding) {
        this.kind = kind;
        this.selection = selection;
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void a(int checkedId, boolean isChecked) {
        switch (kind) {
            case 0:
                {
                    AmountInputBinding binding = this.binding;
                    if (isChecked) {
                        final int n;
                        // Any id other than the first option's counts as the second option, so
                        // here anything but simpleOption yields "rapida".
                        if (checkedId == binding.simpleOption.getId()) {
                            n = 0;
                        } else {
                            n = 1;
                        }
                        String value;
                        if (n == 0) {
                            value = "simple";
                        } else {
                            value = "rapida";
                        }
                        MaterialItem selection = this.selection;
                        // The field is set before the chips are rebuilt, because the mapper reads
                        // the item and must see the new value.
                        selection.trayJoinType = value;
                        ItemAdapter.bindUnionType(binding, value);
                        // owner.state must be a TextMapper, or this cast throws. Its output
                        // replaces the chip list.
                        ItemAdapter.bindChips(binding, (List) ((TextMapper) this.owner.state).invoke(selection), true);
                    }
                    return;
                }
            case 1:
                {
                    AmountInputBinding binding = this.binding;
                    if (isChecked) {
                        final int n2;
                        // metroOption gives "Mt", and any other checked id gives "Pza".
                        if (checkedId == binding.metroOption.getId()) {
                            n2 = 0;
                        } else {
                            n2 = 1;
                        }
                        String value;
                        if (n2 == 0) {
                            value = "Mt";
                        } else {
                            value = "Pza";
                        }
                        MaterialItem selection = this.selection;
                        selection.unit = value;
                        ItemAdapter.bindUnitType(binding, value);
                        // The label includes the unit, so it is rebuilt here. For example,
                        // quantity 3 with "Pza" reads "Editando · 3 Pza".
                        binding.editingLabel.setText("Editando · " + selection.quantity + " " + selection.unit);
                        ItemAdapter.bindChips(binding, (List) ((TextMapper) this.owner.state).invoke(selection), true);
                    }
                    return;
                }
            case 2:
                {
                    AmountInputBinding binding = this.binding;
                    if (isChecked) {
                        final int n3;
                        // clipOption gives "clip", and any other checked id gives "omega".
                        if (checkedId == binding.clipOption.getId()) {
                            n3 = 0;
                        } else {
                            n3 = 1;
                        }
                        String value;
                        if (n3 == 0) {
                            value = "clip";
                        } else {
                            value = "omega";
                        }
                        MaterialItem selection = this.selection;
                        selection.clampType = value;
                        ItemAdapter.bindClampType(binding, value);
                        ItemAdapter.bindChips(binding, (List) ((TextMapper) this.owner.state).invoke(selection), true);
                    }
                    return;
                }
            case 3:
                {
                    AmountInputBinding binding = this.binding;
                    if (isChecked) {
                        final int n4;
                        // sobretapaOption gives "sobretapa", and any other checked id gives
                        // "ciega".
                        if (checkedId == binding.sobretapaOption.getId()) {
                            n4 = 0;
                        } else {
                            n4 = 1;
                        }
                        String value;
                        if (n4 == 0) {
                            value = "sobretapa";
                        } else {
                            value = "ciega";
                        }
                        MaterialItem selection = this.selection;
                        selection.coverType = value;
                        ItemAdapter.bindCoverType(binding, value);
                        ItemAdapter.bindChips(binding, (List) ((TextMapper) this.owner.state).invoke(selection), true);
                    }
                    return;
                }
            case 4:
                {
                    AmountInputBinding binding = this.binding;
                    if (isChecked) {
                        final int n5;
                        // pvcOption gives "pvc", and any other checked id gives "galvanizado".
                        if (checkedId == binding.pvcOption.getId()) {
                            n5 = 0;
                        } else {
                            n5 = 1;
                        }
                        String value;
                        if (n5 == 0) {
                            value = "pvc";
                        } else {
                            value = "galvanizado";
                        }
                        MaterialItem selection = this.selection;
                        selection.connectorType = value;
                        ItemAdapter.bindConnectorType(binding, value);
                        ItemAdapter.bindChips(binding, (List) ((TextMapper) this.owner.state).invoke(selection), true);
                    }
                    return;
                }
            default:
                {
                    AmountInputBinding binding = this.binding;
                    if (isChecked) {
                        final int n6;
                        // muroOption gives "muro", and any other checked id gives "techo".
                        if (checkedId == binding.muroOption.getId()) {
                            n6 = 0;
                        } else {
                            n6 = 1;
                        }
                        String value;
                        if (n6 == 0) {
                            value = "muro";
                        } else {
                            value = "techo";
                        }
                        MaterialItem selection = this.selection;
                        selection.trayHangerType = value;
                        ItemAdapter.bindWallType(binding, value);
                        ItemAdapter.bindChips(binding, (List) ((TextMapper) this.owner.state).invoke(selection), true);
                    }
                    return;
                }
        }
    }
}
